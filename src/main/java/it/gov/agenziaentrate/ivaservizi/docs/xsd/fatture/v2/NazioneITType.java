package it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for NazioneITType simple type.
 */
@XmlType(name = "NazioneITType")
@XmlEnum
public enum NazioneITType {

	IT;

}
