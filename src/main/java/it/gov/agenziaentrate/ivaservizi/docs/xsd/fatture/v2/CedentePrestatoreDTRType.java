/*
 * Binds one party with its fiscal identifiers, other identifying data and a repeatable list of
 * invoice bodies. Callers fill the scalar parts through setters and add bodies to the live list
 * from getDatiFatturaBodyDTR. JAXB writes one DatiFatturaBodyDTR element per list entry, after the
 * two identifier blocks.
 */
package it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for CedentePrestatoreDTRType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CedentePrestatoreDTRType", propOrder = { "identificativiFiscali", "altriDatiIdentificativi", "datiFatturaBodyDTR" })
public class CedentePrestatoreDTRType {

	@XmlElement(name = "IdentificativiFiscali")
	protected IdentificativiFiscaliType identificativiFiscali;
	@XmlElement(name = "AltriDatiIdentificativi")
	protected AltriDatiIdentificativiNoCAPType altriDatiIdentificativi;
	// No setter exists for this list; it starts null and is created on first access through the
	// getter.
	@XmlElement(name = "DatiFatturaBodyDTR")
	protected List<DatiFatturaBodyDTRType> datiFatturaBodyDTR;

	public IdentificativiFiscaliType getIdentificativiFiscali() {
		return identificativiFiscali;
	}

	public void setIdentificativiFiscali(IdentificativiFiscaliType value) {
		this.identificativiFiscali = value;
	}

	public void setAltriDatiIdentificativi(AltriDatiIdentificativiNoCAPType value) {
		this.altriDatiIdentificativi = value;
	}

	// Returns the live list, creating an empty ArrayList on first call, so adding to the result
	// changes what is marshalled. An empty list produces no DatiFatturaBodyDTR elements.
	public List<DatiFatturaBodyDTRType> getDatiFatturaBodyDTR() {
		if (datiFatturaBodyDTR == null) {
			datiFatturaBodyDTR = new ArrayList<DatiFatturaBodyDTRType>();
		}
		return this.datiFatturaBodyDTR;
	}

}
