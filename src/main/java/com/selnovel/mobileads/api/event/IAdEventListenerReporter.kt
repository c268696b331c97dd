package com.selnovel.mobileads.api.event

interface IAdEventListenerReporter  {

    fun onAdRequest(requestAdId:String)

    fun onLoadSuccess(requestAdId:String,delayMillis: Long = 0L,adName:String)

    fun onLoadFail(requestAdId:String,delayMillis: Long = 0L,adName:String,error:String)

    fun onImpress(requestAdId:String,adName: String = "",position:String = "",beiZhu:String = "")

    fun onClick(requestAdId:String,adName: String = "",position:String = "",beiZhu:String = "")

    fun onDismiss(requestAdId:String,adName: String = "",position:String = "",beiZhu:String = "")

}
