/*
 * Binds the DTR section, which mirrors DTEType with the roles swapped. There is one
 * CessionarioCommittenteDTR, a list of CedentePrestatoreDTR entries and an optional Rettifica. In
 * propOrder the single counterparty comes first, so marshalled output always opens with
 * CessionarioCommittenteDTR.
 */
package it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for DTRType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DTRType", propOrder = { "cessionarioCommittenteDTR", "cedentePrestatoreDTR", "rettifica" })
public class DTRType {

	// Required in the binding only; nothing here rejects null, and a null value is simply omitted.
	@XmlElement(name = "CessionarioCommittenteDTR", required = true)
	protected CessionarioCommittenteDTRType cessionarioCommittenteDTR;
	@XmlElement(name = "CedentePrestatoreDTR")
	protected List<CedentePrestatoreDTRType> cedentePrestatoreDTR;
	@XmlElement(name = "Rettifica")
	protected RettificaType rettifica;

	public void setCessionarioCommittenteDTR(CessionarioCommittenteDTRType value) {
		this.cessionarioCommittenteDTR = value;
	}

	// Lazily creates the list and returns it live, so callers add each CedentePrestatoreDTR
	// through this getter because no setter exists.
	public List<CedentePrestatoreDTRType> getCedentePrestatoreDTR() {
		if (cedentePrestatoreDTR == null) {
			cedentePrestatoreDTR = new ArrayList<CedentePrestatoreDTRType>();
		}
		return this.cedentePrestatoreDTR;
	}

	public void setRettifica(RettificaType value) {
		this.rettifica = value;
	}

}
