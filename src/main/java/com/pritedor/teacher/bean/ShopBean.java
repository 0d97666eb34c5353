/*
 * Holds one shop product as Strings: id, name, picture, sales volume, money, product number, an
 * integral value and a maximum integral value. Each has a plain getter and setter.
 */
package com.pritedor.teacher.bean;

public class ShopBean {
	// {"PRODUCT_ID":"6","PRODUCT_NAME":"时间机器","PRODUCT_PIC":"","PRODUCT_SALES_VOLUMN":0,"PRODUCT_MONEY":1,
	// "PRODUCT_NO":"1111","PRODUCT_INTEGRAL":1111,"PRODUCT_MAX_INTEGRAL":111}

	private String PRODUCT_ID;
	private String PRODUCT_NAME;
	private String PRODUCT_PIC;
	/**
	 * In the sample above, the sales volume, the money and both integral values appear as unquoted
	 * numbers while these fields are Strings, so whatever fills them must turn the numbers into
	 * text.
	 */
	private String PRODUCT_SALES_VOLUMN;
	private String PRODUCT_MONEY;
	private String PRODUCT_NO;
	private String PRODUCT_INTEGRAL;
	/**
	 * PRODUCT_INTEGRAL and PRODUCT_MAX_INTEGRAL are set independently, and no code here compares
	 * them.
	 */
	private String PRODUCT_MAX_INTEGRAL;



	public String getPRODUCT_MAX_INTEGRAL() {
		return PRODUCT_MAX_INTEGRAL;
	}

	public void setPRODUCT_MAX_INTEGRAL(String pRODUCTMAXINTEGRAL) {
		PRODUCT_MAX_INTEGRAL = pRODUCTMAXINTEGRAL;
	}

	public String getPRODUCT_ID() {
		return PRODUCT_ID;
	}

	public void setPRODUCT_ID(String pRODUCTID) {
		PRODUCT_ID = pRODUCTID;
	}

	public String getPRODUCT_NAME() {
		return PRODUCT_NAME;
	}

	public void setPRODUCT_NAME(String pRODUCTNAME) {
		PRODUCT_NAME = pRODUCTNAME;
	}

	public String getPRODUCT_PIC() {
		return PRODUCT_PIC;
	}

	public void setPRODUCT_PIC(String pRODUCTPIC) {
		PRODUCT_PIC = pRODUCTPIC;
	}

	public String getPRODUCT_SALES_VOLUMN() {
		return PRODUCT_SALES_VOLUMN;
	}

	public void setPRODUCT_SALES_VOLUMN(String pRODUCTSALESVOLUMN) {
		PRODUCT_SALES_VOLUMN = pRODUCTSALESVOLUMN;
	}

	public String getPRODUCT_MONEY() {
		return PRODUCT_MONEY;
	}

	public void setPRODUCT_MONEY(String pRODUCTMONEY) {
		PRODUCT_MONEY = pRODUCTMONEY;
	}

	public String getPRODUCT_NO() {
		return PRODUCT_NO;
	}

	public void setPRODUCT_NO(String pRODUCTNO) {
		PRODUCT_NO = pRODUCTNO;
	}

	public String getPRODUCT_INTEGRAL() {
		return PRODUCT_INTEGRAL;
	}

	public void setPRODUCT_INTEGRAL(String pRODUCTINTEGRAL) {
		PRODUCT_INTEGRAL = pRODUCTINTEGRAL;
	}

}
