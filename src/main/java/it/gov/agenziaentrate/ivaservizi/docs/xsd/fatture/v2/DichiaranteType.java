/*
 * Binds the declarant as a CodiceFiscale string and an int Carica code, in that order.
 */
package it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for DichiaranteType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DichiaranteType", propOrder = { "codiceFiscale", "carica" })
public class DichiaranteType {

	@XmlElement(name = "CodiceFiscale", required = true)
	protected String codiceFiscale;
	// As a primitive this is never null: it defaults to 0 and is therefore written even when
	// setCarica is never called.
	@XmlElement(name = "Carica", required = true)
	protected int carica;

	public void setCodiceFiscale(String value) {
		this.codiceFiscale = value;
	}

	public void setCarica(int value) {
		this.carica = value;
	}

}
