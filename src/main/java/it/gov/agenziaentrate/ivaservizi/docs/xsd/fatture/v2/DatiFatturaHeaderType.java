/*
 * Binds the header, which holds a ProgressivoInvio string followed by an optional Dichiarante.
 * Both values are set through setters and written in that order.
 */
package it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for DatiFatturaHeaderType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatiFatturaHeaderType", propOrder = { "progressivoInvio", "dichiarante" })
public class DatiFatturaHeaderType {

	// Required in the binding only; nothing in this class rejects a null, and a null value is
	// dropped from the output.
	@XmlElement(name = "ProgressivoInvio", required = true)
	protected String progressivoInvio;
	@XmlElement(name = "Dichiarante")
	protected DichiaranteType dichiarante;

	public void setProgressivoInvio(String value) {
		this.progressivoInvio = value;
	}

	public void setDichiarante(DichiaranteType value) {
		this.dichiarante = value;
	}

}
