package com.solnevik.core.common.constants;

public class CurrencyCode {

    //货币单位
    public static final String HKD = "HKD"; //港币
    public static final String CNY = "CNY";//人民币
    public static final String TWD = "TWD";//新台币
    public static final String KRW = "KRW";//韩元
    public static final String VND = "VND";//越南盾
    public static final String JPY = "JPY";//日元
    public static final String MYR = "MYR";//马来西亚林吉特
    public static final String SGD = "SGD";//新加坡元
    public static final String THP = "THB";//泰铢
    public static final String IDR = "IDR";//印尼盾
    public static final String JOD = "JOD";//约旦第纳尔
    public static final String SAR = "SAR";//沙特阿拉伯里亚尔
    public static final String KWD = "KWD";//科威特第纳尔
    public static final String BHD = "BHD";//巴林第纳尔
    public static final String QAR = "QAR";//卡塔尔里亚尔
    public static final String OMR = "OMR";//阿曼里亚尔
    public static final String TRL = "TRL";//土耳其里拉
    public static final String SUR = "SUR";//苏联卢布
    public static final String DEM = "DEM";//德国马克
    public static final String GBP = "GBP";//英镑
    public static final String FRF = "FRF";//法国法郎
    public static final String ESP = "ESP";//西班牙比塞塔
    public static final String PTE = "PTE";//葡萄牙埃斯库多
    public static final String CAD = "CAD";//加拿大元
    public static final String USD = "USD";//美元
    public static final String BRC = "BRC";//巴西克鲁塞罗
    public static final String EGP = "EGP";//埃及镑
    public static final String LYD = "LYD";//利比亚第纳尔
    public static final String DZD = "DZD";//阿尔及利亚第纳尔
    public static final String MAD = "MAD";//摩洛哥迪拉姆
    public static final String AUD = "AUD";//澳大利亚元
    public static final String NZD = "NZD";//新西兰元
}
