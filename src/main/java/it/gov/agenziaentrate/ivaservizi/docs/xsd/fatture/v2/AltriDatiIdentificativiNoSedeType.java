/*
 * Holds the same six-part party data as AltriDatiIdentificativiNoCAPType, but with different
 * nested types: Sede is an IndirizzoType and the representative is a RappresentanteFiscaleITType.
 * JAXB writes the fields in propOrder and skips nulls. Callers therefore choose between the name
 * forms by setting one and leaving the other null.
 */
package it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for AltriDatiIdentificativiNoSedeType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AltriDatiIdentificativiNoSedeType", propOrder = { "denominazione", "nome", "cognome", "sede", "stabileOrganizzazione", "rappresentanteFiscale" })
public class AltriDatiIdentificativiNoSedeType {

	@XmlElement(name = "Denominazione")
	protected String denominazione;
	@XmlElement(name = "Nome")
	protected String nome;
	@XmlElement(name = "Cognome")
	protected String cognome;
	// Sede and StabileOrganizzazione share IndirizzoType here, so both setters accept the same
	// address object type.
	@XmlElement(name = "Sede")
	protected IndirizzoType sede;
	@XmlElement(name = "StabileOrganizzazione")
	protected IndirizzoType stabileOrganizzazione;
	// The representative is the IT-restricted variant, whose IdFiscaleIVA country can only be the
	// IT constant or null.
	@XmlElement(name = "RappresentanteFiscale")
	protected RappresentanteFiscaleITType rappresentanteFiscale;

	public String getDenominazione() {
		return denominazione;
	}

	public void setDenominazione(String value) {
		this.denominazione = value;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String value) {
		this.nome = value;
	}

	public String getCognome() {
		return cognome;
	}

	public void setCognome(String value) {
		this.cognome = value;
	}

	public void setSede(IndirizzoType value) {
		this.sede = value;
	}

	public void setStabileOrganizzazione(IndirizzoType value) {
		this.stabileOrganizzazione = value;
	}

	public void setRappresentanteFiscale(RappresentanteFiscaleITType value) {
		this.rappresentanteFiscale = value;
	}

}
