/*
 * Binds one summary line: taxable amount, nested tax data, Natura code, Detraibile percentage and
 * Deducibile flag, written in that order. Natura and Deducibile are enums, so only their listed
 * constants, or null, can be set.
 */
package it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for DatiRiepilogoType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatiRiepilogoType", propOrder = { "imponibileImporto", "datiIVA", "natura", "detraibile", "deducibile" })
public class DatiRiepilogoType {

	@XmlElement(name = "ImponibileImporto")
	protected BigDecimal imponibileImporto;
	@XmlElement(name = "DatiIVA")
	protected DatiIVAType datiIVA;
	// NaturaType offers N1 to N7; NaturaType.fromValue with any other string throws
	// IllegalArgumentException.
	@XmlElement(name = "Natura")
	protected NaturaType natura;
	@XmlElement(name = "Detraibile")
	protected BigDecimal detraibile;
	// DeducibileType has only SI, so this element is either SI or absent.
	@XmlElement(name = "Deducibile")
	protected DeducibileType deducibile;

	public void setImponibileImporto(BigDecimal value) {
		this.imponibileImporto = value;
	}

	public void setDatiIVA(DatiIVAType value) {
		this.datiIVA = value;
	}

	public void setNatura(NaturaType value) {
		this.natura = value;
	}

	public void setDetraibile(BigDecimal value) {
		this.detraibile = value;
	}

	public void setDeducibile(DeducibileType value) {
		this.deducibile = value;
	}

}
