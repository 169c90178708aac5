/*
 * Binds one counterparty as fiscal identifiers plus other identifying data, both optional. The
 * fiscal identifiers are of the IT-only type. JAXB writes IdentificativiFiscali before
 * AltriDatiIdentificativi.
 */
package it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for CessionarioCommittenteDTRType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CessionarioCommittenteDTRType", propOrder = { "identificativiFiscali", "altriDatiIdentificativi" })
public class CessionarioCommittenteDTRType {

	@XmlElement(name = "IdentificativiFiscali")
	protected IdentificativiFiscaliITType identificativiFiscali;
	// Uses the NoSede variant, whose representative is RappresentanteFiscaleITType.
	@XmlElement(name = "AltriDatiIdentificativi")
	protected AltriDatiIdentificativiNoSedeType altriDatiIdentificativi;

	public void setIdentificativiFiscali(IdentificativiFiscaliITType value) {
		this.identificativiFiscali = value;
	}

	public void setAltriDatiIdentificativi(AltriDatiIdentificativiNoSedeType value) {
		this.altriDatiIdentificativi = value;
	}

}
