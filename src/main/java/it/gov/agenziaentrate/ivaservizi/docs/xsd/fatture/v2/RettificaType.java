/*
 * Maps the XML RettificaType complex type through its fields, with an optional IdFile string
 * before a required Posizione int. The class has only setters. Because Posizione is a primitive
 * int, it is 0 until it is set.
 */
package it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for RettificaType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RettificaType", propOrder = { "idFile", "posizione" })
public class RettificaType {

	@XmlElement(name = "IdFile")
	protected String idFile;
	@XmlElement(name = "Posizione", required = true)
	protected int posizione;

	public void setIdFile(String value) {
		this.idFile = value;
	}

	public void setPosizione(int value) {
		this.posizione = value;
	}

}
