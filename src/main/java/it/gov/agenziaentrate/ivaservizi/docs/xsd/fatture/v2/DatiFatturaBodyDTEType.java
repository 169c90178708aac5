/*
 * Binds one DTE invoice body: a DatiGenerali block followed by a repeatable list of DatiRiepilogo
 * summary lines. Summary lines are appended through the live list from getDatiRiepilogo.
 */
package it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for DatiFatturaBodyDTEType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatiFatturaBodyDTEType", propOrder = { "datiGenerali", "datiRiepilogo" })
public class DatiFatturaBodyDTEType {

	// Uses DatiGeneraliType, which has no DataRegistrazione, unlike the DTR body.
	@XmlElement(name = "DatiGenerali", required = true)
	protected DatiGeneraliType datiGenerali;
	@XmlElement(name = "DatiRiepilogo")
	protected List<DatiRiepilogoType> datiRiepilogo;

	public void setDatiGenerali(DatiGeneraliType value) {
		this.datiGenerali = value;
	}

	// Creates the list on first call and returns that same instance afterwards. Each entry becomes
	// one DatiRiepilogo element, in list order.
	public List<DatiRiepilogoType> getDatiRiepilogo() {
		if (datiRiepilogo == null) {
			datiRiepilogo = new ArrayList<DatiRiepilogoType>();
		}
		return this.datiRiepilogo;
	}

}
