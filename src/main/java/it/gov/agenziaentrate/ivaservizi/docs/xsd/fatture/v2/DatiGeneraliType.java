/*
 * Binds general document data for the DTE body: document type, an xs:date Data and a Numero
 * string, written in that order. Each value is set through its setter, and any left null is
 * omitted.
 */
package it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Java class for DatiGeneraliType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatiGeneraliType", propOrder = { "tipoDocumento", "data", "numero" })
public class DatiGeneraliType {

	@XmlElement(name = "TipoDocumento", required = true)
	protected TipoDocumentoType tipoDocumento;
	// The value is marshalled with the xs:date hint, but its lexical form comes from the fields
	// set in the supplied calendar.
	@XmlElement(name = "Data")
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar data;
	@XmlElement(name = "Numero")
	protected String numero;

	public void setTipoDocumento(TipoDocumentoType value) {
		this.tipoDocumento = value;
	}

	public void setData(XMLGregorianCalendar value) {
		this.data = value;
	}

	public void setNumero(String value) {
		this.numero = value;
	}

}
