package com.mivivio.currencyconverter.Global;

	public class GlobalConstants {

		public final static int PREFERENCE_APP_RUNNED_ATLEAST_ONCE = 100;
		public final static String PREFERENCE_FIRST_APP_USE="firstApplicationUse";
	
		//Representation of the iso codes inserted the first time the application runs --> Default
		public final static String [] sISOCODE_INITIAL_INSERTED = {"USD","EUR",
				"GBP","CAD","AUD","RUB","JPY","CHF","INR","CNY","BTC"};
		//Representation if the user don't select any iso code
		public final static String NO_ISOCODE_SELECTED = "-1";
		//Representation that a coin is selected
		public final static int COIN_IS_SELECTED = 1;
		
		//Defines the maximum and minimum selected coins
		public final static int iMAX_SELECTED_COINS = 20;
		public final static int iMIN_SELECTED_COINS = 2;
	
		//Defines the default number of decimals
		public final static int iDefaultNumOfDecimals = 2;
		
		// Defines the default base factor
		public final static int iDefaultBaseFactor = 10;
			
		//Defines the format for the million text
		public static final String sMillionFormat = "#,###,###,###,###,###,###,##0";
		
		//Defines the transparency values
		public static final String sNO_TRANS = "0";
		public static final String s33_TRANS = "33";
		public static final String s50_TRANS = "50";
		public static final String s66_TRANS = "66";
		public static final String sFULL_TRANS = "100";
	
		//Currencylayer api <
		public final static String CURRENCY_LAYER_HTTP_REQ = "http://data.fixer.io/api/latest?access_key=YOUR_ACCESS_KEY";
		public final static String CURRENCY_LAYER_SOURCE_CURRENCY = "&base=";
		public final static String CURRENCY_LAYER_BASE_CUR = "EUR";
		public final static String CURRENCY_LAYER_LIST_CURRENCY = "&symbols=";
		//Currencylayer api >

}
