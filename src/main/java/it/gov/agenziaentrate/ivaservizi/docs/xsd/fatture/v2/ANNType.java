/*
 * Binds the ANN element, which holds one IdFile string. JAXB reads the field directly, so
 * setIdFile is the only way for Java code to fill it.
 */
package it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for ANNType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ANNType", propOrder = { "idFile" })
public class ANNType {

	@XmlElement(name = "IdFile", required = true)
	protected String idFile;

	public void setIdFile(String value) {
		this.idFile = value;
	}

}
