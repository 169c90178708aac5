/*
 * Binds the XML VersioneType simple type, whose one allowed value DAT10 maps to the constant
 * DAT_10 through @XmlEnumValue.
 */
package it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for VersioneType simple type.
 */
@XmlType(name = "VersioneType")
@XmlEnum
public enum VersioneType {

	@XmlEnumValue("DAT10")
	DAT_10;

}
