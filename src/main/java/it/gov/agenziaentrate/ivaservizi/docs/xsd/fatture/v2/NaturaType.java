package it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for NaturaType simple type.
 */
@XmlType(name = "NaturaType")
@XmlEnum
public enum NaturaType {

	N1, N2, N3, N4, N5, N6, N7;

	/**
	 * The constant whose code is v; an unknown code throws IllegalArgumentException.
	 */
	public static NaturaType fromValue(String v) {
		return valueOf(v);
	}

}
