/*
 * Binds an identifier block holding an IT-only IdFiscaleIVA and a CodiceFiscale string, both
 * optional and written in that order. It has setters only.
 */
package it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for IdentificativiFiscaliITType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IdentificativiFiscaliITType", propOrder = { "idFiscaleIVA", "codiceFiscale" })
public class IdentificativiFiscaliITType {

	// Uses IdFiscaleITType, so the country inside is limited to IT.
	@XmlElement(name = "IdFiscaleIVA")
	protected IdFiscaleITType idFiscaleIVA;
	@XmlElement(name = "CodiceFiscale")
	protected String codiceFiscale;

	public void setIdFiscaleIVA(IdFiscaleITType value) {
		this.idFiscaleIVA = value;
	}

	public void setCodiceFiscale(String value) {
		this.codiceFiscale = value;
	}

}
