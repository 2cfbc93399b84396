package com.mivivio.currencyconverter.Handlers;

import java.util.concurrent.ConcurrentHashMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class HandlerConvertRates extends DefaultHandler {

	// Flags for the field currently being parsed
	int iFLAG_NONE = -1;
	int iFLAG_NAME = 0; 
	int iFLAG_PRICE = 1; 
	
	// Tag names to parse are the following ...
	final String strNAME = "name";
	final String strPRICE = "price"; 
	
	// Variables to update current values
	StringBuffer chars = new StringBuffer();
	int flag = iFLAG_NONE; 
	
	String sCurrs; 			// The currencies field 	
	Float fRate; 			// The rate field 
	
	// Variables to construct the HashMap
	ConcurrentHashMap<String, Float> convertRates = new ConcurrentHashMap<String, Float>(); 
	boolean bException = false;
	
	public HandlerConvertRates(){
		super();
	}
	
	/**
	 * Returns the HashMap we constructed 
	 * @return The HashMap with the currencies
	 */
	public ConcurrentHashMap<String, Float> getHashMap(){
		return convertRates; 
	}
	
	/* (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) { 
		// A fresh buffer for every element, so a field's value never carries over text from the
		// element before it.
		chars = new StringBuffer(); 
		
		// This is the way the data is structures in XML 
		// <field name="name">USD/EUR</field>
		// <field name="price">0.7580</field>
		if (localName.equals("field")){
			// Only the first attribute is checked, so the name/price marker must be the first
			// attribute of each field.
			if (atts.getValue(0).equals(strNAME)){
				flag = iFLAG_NAME;
			}
			else if (atts.getValue(0).equals(strPRICE)){
				flag = iFLAG_PRICE; 
			}
			else{
				flag = iFLAG_NONE; 	
			}
		}
		else if (localName.equals("resource")){
			// Each resource starts with no parse error.
			bException = false; 
		}
	} 
	
	/* (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
		
		// Populate currencies field
		if (localName.equals("field")){
			if (flag == iFLAG_NAME){
				// The slash is stripped to build the key, e.g. "USD/EUR" becomes "USDEUR".
				sCurrs = chars.toString().replace("/",""); 
			}
			else if (flag == iFLAG_PRICE){
				try{
					// A price that fails to parse marks the whole resource as bad rather than
					// storing a wrong rate.
					fRate = Float.parseFloat(chars.toString());
				}
				catch(Exception e){
					// Wrong rate 
					bException = true; 
				}
			}
		}

		// Populate now the HashMap 
		if (localName.equals("resource")){  
			flag = iFLAG_NONE; 
			
			// A resource with an unparsable or zero price adds neither key to the map.
			if (!bException && fRate != 0){
				convertRates.put(sCurrs, fRate);
				
				// We reverse currencies 
				convertRates.put(sCurrs.substring(3,6) + sCurrs.substring(0,3), 1/fRate);
			}
			// Clears the error so it does not carry into the next resource.
			bException = false; 
		}
	}	

	/* (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
	 */
	@Override
    public void characters(char ch[], int start, int length) {
		// Text can arrive in several chunks for one element, so it is appended, not assigned.
		chars.append(new String(ch, start, length));
	} 	
}
