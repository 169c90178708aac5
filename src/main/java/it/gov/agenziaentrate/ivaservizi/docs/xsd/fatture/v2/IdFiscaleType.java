/*
 * Binds an unrestricted fiscal identifier: IdPaese and IdCodice are both plain strings, written in
 * that order. Unlike the IT variants, it exposes getters, so callers can read the values back.
 */
package it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for IdFiscaleType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IdFiscaleType", propOrder = { "idPaese", "idCodice" })
public class IdFiscaleType {

	// A plain string, so no country code is checked here; any value, including an empty one, is
	// written as given.
	@XmlElement(name = "IdPaese", required = true)
	protected String idPaese;
	@XmlElement(name = "IdCodice", required = true)
	protected String idCodice;

	public String getIdPaese() {
		return idPaese;
	}

	public void setIdPaese(String value) {
		this.idPaese = value;
	}

	public String getIdCodice() {
		return idCodice;
	}

	public void setIdCodice(String value) {
		this.idCodice = value;
	}

}
