package it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for TipoDocumentoType simple type.
 */
@XmlType(name = "TipoDocumentoType")
@XmlEnum
public enum TipoDocumentoType {

	TD01, TD04, TD05, TD07, TD08, TD10, TD11;

	/**
	 * The constant whose code is v; an unknown code throws IllegalArgumentException.
	 */
	public static TipoDocumentoType fromValue(String v) {
		return valueOf(v);
	}

}
