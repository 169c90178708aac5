/*
 * Binds a fiscal representative: an IT-only IdFiscaleIVA followed by either Denominazione or Nome
 * and Cognome. Fields are written in propOrder, and nulls are skipped.
 */
package it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for RappresentanteFiscaleITType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RappresentanteFiscaleITType", propOrder = { "idFiscaleIVA", "denominazione", "nome", "cognome" })
public class RappresentanteFiscaleITType {

	// IdFiscaleITIvaType restricts the country to the IT constant and leaves IdCodice optional.
	@XmlElement(name = "IdFiscaleIVA")
	protected IdFiscaleITIvaType idFiscaleIVA;
	@XmlElement(name = "Denominazione")
	protected String denominazione;
	@XmlElement(name = "Nome")
	protected String nome;
	@XmlElement(name = "Cognome")
	protected String cognome;

	public void setIdFiscaleIVA(IdFiscaleITIvaType value) {
		this.idFiscaleIVA = value;
	}

	public void setDenominazione(String value) {
		this.denominazione = value;
	}

	public void setNome(String value) {
		this.nome = value;
	}

	public void setCognome(String value) {
		this.cognome = value;
	}

}
