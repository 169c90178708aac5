/*
 * Binds one counterparty with its fiscal identifiers, other identifying data and a repeatable list
 * of invoice bodies. Identifiers use IdentificativiFiscaliNoIVAType, so the country code is a free
 * string rather than the IT-only enum. Bodies are added through the live list from
 * getDatiFatturaBodyDTE and are written after the two identifier blocks.
 */
package it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for CessionarioCommittenteDTEType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CessionarioCommittenteDTEType", propOrder = { "identificativiFiscali", "altriDatiIdentificativi", "datiFatturaBodyDTE" })
public class CessionarioCommittenteDTEType {

	@XmlElement(name = "IdentificativiFiscali")
	protected IdentificativiFiscaliNoIVAType identificativiFiscali;
	@XmlElement(name = "AltriDatiIdentificativi")
	protected AltriDatiIdentificativiNoCAPType altriDatiIdentificativi;
	// Starts null and has no setter; all access goes through the lazily creating getter.
	@XmlElement(name = "DatiFatturaBodyDTE")
	protected List<DatiFatturaBodyDTEType> datiFatturaBodyDTE;

	public IdentificativiFiscaliNoIVAType getIdentificativiFiscali() {
		return identificativiFiscali;
	}

	public void setIdentificativiFiscali(IdentificativiFiscaliNoIVAType value) {
		this.identificativiFiscali = value;
	}

	public void setAltriDatiIdentificativi(AltriDatiIdentificativiNoCAPType value) {
		this.altriDatiIdentificativi = value;
	}

	// Creates the list on first call and returns the same instance afterwards. Two entries added
	// here marshal as two DatiFatturaBodyDTE elements, in list order.
	public List<DatiFatturaBodyDTEType> getDatiFatturaBodyDTE() {
		if (datiFatturaBodyDTE == null) {
			datiFatturaBodyDTE = new ArrayList<DatiFatturaBodyDTEType>();
		}
		return this.datiFatturaBodyDTE;
	}

}
