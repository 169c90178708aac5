/*
 * Binds the document root content: a header, then optional DTE, DTR and ANN sections, plus a
 * versione attribute. Callers build each section separately and attach it with its setter. The
 * marshaller writes every non-null section in propOrder and skips the rest. Nothing in this class
 * limits how many of the three sections are set at once.
 */
package it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for DatiFatturaType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatiFatturaType", propOrder = { "datiFatturaHeader", "dte", "dtr", "ann" })
public class DatiFatturaType {

	@XmlElement(name = "DatiFatturaHeader", required = true)
	protected DatiFatturaHeaderType datiFatturaHeader;
	@XmlElement(name = "DTE")
	protected DTEType dte;
	@XmlElement(name = "DTR")
	protected DTRType dtr;
	@XmlElement(name = "ANN")
	protected ANNType ann;
	// Written as an XML attribute on the element, not as a child.
	@XmlAttribute(name = "versione", required = true)
	protected VersioneType versione;

	public void setDatiFatturaHeader(DatiFatturaHeaderType value) {
		this.datiFatturaHeader = value;
	}

	public void setDTE(DTEType value) {
		this.dte = value;
	}

	public void setDTR(DTRType value) {
		this.dtr = value;
	}

	public void setANN(ANNType value) {
		this.ann = value;
	}

	public void setVersione(VersioneType value) {
		this.versione = value;
	}

}
