/*
 * Binds the DTE section: one CedentePrestatoreDTE, any number of CessionarioCommittenteDTE entries
 * and an optional Rettifica. The single party is set directly; counterparties are appended to the
 * live list from getCessionarioCommittenteDTE. Output order is fixed by propOrder regardless of
 * call order.
 */
package it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for DTEType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DTEType", propOrder = { "cedentePrestatoreDTE", "cessionarioCommittenteDTE", "rettifica" })
public class DTEType {

	// Marked required in the binding, but nothing in this class stops it from being null; a null
	// value is left out when marshalling.
	@XmlElement(name = "CedentePrestatoreDTE", required = true)
	protected CedentePrestatoreDTEType cedentePrestatoreDTE;
	@XmlElement(name = "CessionarioCommittenteDTE")
	protected List<CessionarioCommittenteDTEType> cessionarioCommittenteDTE;
	@XmlElement(name = "Rettifica")
	protected RettificaType rettifica;

	public void setCedentePrestatoreDTE(CedentePrestatoreDTEType value) {
		this.cedentePrestatoreDTE = value;
	}

	// Creates the list on first call and returns that same instance afterwards. An untouched list
	// yields no CessionarioCommittenteDTE elements.
	public List<CessionarioCommittenteDTEType> getCessionarioCommittenteDTE() {
		if (cessionarioCommittenteDTE == null) {
			cessionarioCommittenteDTE = new ArrayList<CessionarioCommittenteDTEType>();
		}
		return this.cessionarioCommittenteDTE;
	}

	public void setRettifica(RettificaType value) {
		this.rettifica = value;
	}

}
