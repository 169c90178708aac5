/*
 * Holds a party's other identifying data: a name given either as Denominazione or as Nome and
 * Cognome, a seat address, a permanent establishment and a fiscal representative. Field access
 * means JAXB reads the protected fields directly and writes them in propOrder. Any field left null
 * is omitted, so the output contains only what a caller has set.
 */
package it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for AltriDatiIdentificativiNoCAPType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AltriDatiIdentificativiNoCAPType", propOrder = { "denominazione", "nome", "cognome", "sede", "stabileOrganizzazione", "rappresentanteFiscale" })
public class AltriDatiIdentificativiNoCAPType {

	@XmlElement(name = "Denominazione")
	protected String denominazione;
	@XmlElement(name = "Nome")
	protected String nome;
	@XmlElement(name = "Cognome")
	protected String cognome;
	// Sede takes IndirizzoNoCAPType while StabileOrganizzazione takes IndirizzoType, so the two
	// setters accept different address classes and are not interchangeable.
	@XmlElement(name = "Sede")
	protected IndirizzoNoCAPType sede;
	@XmlElement(name = "StabileOrganizzazione")
	protected IndirizzoType stabileOrganizzazione;
	@XmlElement(name = "RappresentanteFiscale")
	protected RappresentanteFiscaleType rappresentanteFiscale;

	// Only the three name strings have getters; the nested address and representative objects can
	// be set from Java but not read back.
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

	public void setSede(IndirizzoNoCAPType value) {
		this.sede = value;
	}

	public void setStabileOrganizzazione(IndirizzoType value) {
		this.stabileOrganizzazione = value;
	}

	public void setRappresentanteFiscale(RappresentanteFiscaleType value) {
		this.rappresentanteFiscale = value;
	}

}
