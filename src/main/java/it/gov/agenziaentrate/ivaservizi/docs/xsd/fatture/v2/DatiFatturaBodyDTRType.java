/*
 * Binds one DTR invoice body: a DatiGenerali block followed by a repeatable list of DatiRiepilogo
 * summary lines. It is the same shape as the DTE body except that DatiGenerali is a
 * DatiGeneraliDTRType.
 */
package it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for DatiFatturaBodyDTRType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatiFatturaBodyDTRType", propOrder = { "datiGenerali", "datiRiepilogo" })
public class DatiFatturaBodyDTRType {

	// DatiGeneraliDTRType adds DataRegistrazione after Numero.
	@XmlElement(name = "DatiGenerali", required = true)
	protected DatiGeneraliDTRType datiGenerali;
	@XmlElement(name = "DatiRiepilogo")
	protected List<DatiRiepilogoType> datiRiepilogo;

	public void setDatiGenerali(DatiGeneraliDTRType value) {
		this.datiGenerali = value;
	}

	// Lazily created and returned live, so callers add summary lines here. An empty list marshals
	// nothing.
	public List<DatiRiepilogoType> getDatiRiepilogo() {
		if (datiRiepilogo == null) {
			datiRiepilogo = new ArrayList<DatiRiepilogoType>();
		}
		return this.datiRiepilogo;
	}

}
