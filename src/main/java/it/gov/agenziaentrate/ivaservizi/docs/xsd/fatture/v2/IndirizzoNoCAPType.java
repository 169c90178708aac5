/*
 * Binds an address with six strings written in the fixed order Indirizzo, NumeroCivico, CAP,
 * Comune, Provincia, Nazione. Each is set through its setter, and null ones are omitted. Indirizzo
 * and Comune are marked required, unlike in IndirizzoType.
 */
package it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for IndirizzoNoCAPType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IndirizzoNoCAPType", propOrder = { "indirizzo", "numeroCivico", "cap", "comune", "provincia", "nazione" })
public class IndirizzoNoCAPType {

	// Required in the binding, but the setter accepts null, and nothing here rejects an empty
	// Indirizzo.
	@XmlElement(name = "Indirizzo", required = true)
	protected String indirizzo;
	@XmlElement(name = "NumeroCivico")
	protected String numeroCivico;
	// Despite the class name, a CAP field and setter exist here and are written between
	// NumeroCivico and Comune.
	@XmlElement(name = "CAP")
	protected String cap;
	@XmlElement(name = "Comune", required = true)
	protected String comune;
	@XmlElement(name = "Provincia")
	protected String provincia;
	@XmlElement(name = "Nazione")
	protected String nazione;

	public void setIndirizzo(String value) {
		this.indirizzo = value;
	}

	public void setNumeroCivico(String value) {
		this.numeroCivico = value;
	}

	public void setCAP(String value) {
		this.cap = value;
	}

	public void setComune(String value) {
		this.comune = value;
	}

	public void setProvincia(String value) {
		this.provincia = value;
	}

	public void setNazione(String value) {
		this.nazione = value;
	}

}
