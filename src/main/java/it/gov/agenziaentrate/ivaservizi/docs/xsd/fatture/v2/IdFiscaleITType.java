/*
 * Binds a country and code pair whose country is restricted to NazioneITType, followed by an
 * IdCodice string. It is used for the IT-only identifier blocks.
 */
package it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for IdFiscaleITType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IdFiscaleITType", propOrder = { "idPaese", "idCodice" })
public class IdFiscaleITType {

	// Only IT or null can be stored here, as IT is the enum's single constant.
	@XmlElement(name = "IdPaese", required = true)
	protected NazioneITType idPaese;
	@XmlElement(name = "IdCodice")
	protected String idCodice;

	public void setIdPaese(NazioneITType value) {
		this.idPaese = value;
	}

	public void setIdCodice(String value) {
		this.idCodice = value;
	}

}
