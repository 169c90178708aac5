package it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for DeducibileType simple type.
 */
@XmlType(name = "DeducibileType")
@XmlEnum
public enum DeducibileType {

	SI;

	/**
	 * The constant whose code is v; an unknown code throws IllegalArgumentException.
	 */
	public static DeducibileType fromValue(String v) {
		return valueOf(v);
	}

}
