/*
 * Basic arithmetic on doubles; devide returns its quotient as a string, or a message text when the
 * divisor is zero, instead of a number.
 */
package com.mivivio.currencyconverter.Global;

public class Calculator {

	//<editor-fold desc="Public methods">
    public double sum(double a, double b){
        return a + b;
    }
    
    public String devide(double a, double b){
    	String s;
        // Exact zero check, so 1 / 0 gives the message text rather than Infinity.
        if(b == 0){
            s = "Can't devide by zero";
        }else{
        	Double c = a/b;
            s = c.toString();
        }
        return s;
    }
    
    public double difference(double a, double b){
        return a - b;
    }
        
    public double product(double a, double b){
        return a * b;
    }
    //</editor-fold>
}
