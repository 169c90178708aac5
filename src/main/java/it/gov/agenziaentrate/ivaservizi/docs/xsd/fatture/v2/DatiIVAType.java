/*
 * Binds a tax amount and a rate as BigDecimal values, written as Imposta then Aliquota. A null
 * value is left out of the output.
 */
package it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for DatiIVAType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatiIVAType", propOrder = { "imposta", "aliquota" })
public class DatiIVAType {

	// BigDecimal keeps its scale, so a value created as 22.00 differs in text from 22.
	@XmlElement(name = "Imposta")
	protected BigDecimal imposta;
	@XmlElement(name = "Aliquota")
	protected BigDecimal aliquota;

	public void setImposta(BigDecimal value) {
		this.imposta = value;
	}

	public void setAliquota(BigDecimal value) {
		this.aliquota = value;
	}

}
