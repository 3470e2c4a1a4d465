/*
 * Builds a QR section's configuration string. It formats the constructor's codes and times with
 * CodeUtil.format and concatenates them in a fixed order into mCodes, then sets mLength to the
 * string's length. The V5Config constructor only unpacks a config into the main constructor. The
 * tail depends on modeFlag: mode 1 appends two values that CodeUtil derives from the begin time
 * and the duration, and every other mode appends headSpace.
 */
package com.ralrelia.qr.config;

import android.util.Log;

import com.izhihuicheng.api.lling.utils.LogUtil;
import com.izhihuicheng.api.lling.utils.time.TimeSync;
import com.ralrelia.model.entity.V5Config;
import com.ralrelia.qr.util.CodeUtil;

/**
 * QR配置Section
 */
public class ConfigSection extends Section {
    private String firstCode;
    private String secondCode;
    private int count = 0;
    private String colorCode = "FFFFFF";
    private int mode = 0;
    private int typeCode = 0x01;
    private String beginTime;//开始时间
    private String endTime;//结束时间
    private String timeStamp;//当前时间
    private String validCount;
    private String headSpace = "0000";
    private String nowTime;
    private String flagCode;
    private String checkCode;
    
    public ConfigSection(int firstCode, int secondCode, int count, long beginTime, int saveTime, int validCount, int flag, int checkCode, int modeFlag) {
    	this.firstCode = CodeUtil.format(firstCode,2);
    	this.secondCode = CodeUtil.format(secondCode,2);
    	this.count = count;
    	// endStamp is a duration in milliseconds, not an end instant, and is reduced back to whole
    	// minutes below.
    	long endStamp;
    	// 模式1下时长以秒为单位，其余模式以分钟为单位
    	if(modeFlag==1){
    		endStamp = saveTime*1000L;
    	}else{
    		endStamp = saveTime*60*1000L;
    	}
		long timeSt = System.currentTimeMillis();
    	// beginTime arrives in milliseconds and is cut to whole minutes before formatting.
    	this.beginTime = CodeUtil.format((beginTime/1000/60),7);
    	LogUtil.log("LHYYYYYYYYYY","---V5----beginTime:"+this.beginTime+" size:"+this.beginTime.length());
    	// Integer division truncates. Mode 1 with saveTime 90 gives 90000 ms, which becomes 1
    	// minute; mode 0 with saveTime 5 gives 300000 ms, which becomes 5 minutes.
    	this.endTime = CodeUtil.format((endStamp/1000/60),7);
    	LogUtil.log("LHYYYYYYYYYY","---V5----endTime:"+this.endTime+" size:"+this.endTime.length());
    	// timeStamp uses the device clock, whereas nowTime below prefers the TimeSync clock once
    	// it is initialized.
    	this.timeStamp = CodeUtil.format(timeSt,11);
    	LogUtil.log("LHYYYYYYYYYY","---V5----timeStamp:"+this.timeStamp+" size:"+this.timeStamp.length());
    	this.validCount = CodeUtil.format(validCount,2);
    	LogUtil.log("LHYYYYYYYYYY","---V5----validCount:"+this.validCount+" size:"+this.validCount.length());
		// 当前时间
		Log.i(ConfigSection.class.getSimpleName(),"V5时间初始化:" + TimeSync.isInitialized() + " 时间:" + (TimeSync.isInitialized() ? TimeSync.getDate()
				.getTime() : System.currentTimeMillis()));
		long time = TimeSync.isInitialized() ? TimeSync.getDate().getTime() : System.currentTimeMillis();
		this.nowTime = CodeUtil.format(time,11);
		this.flagCode = CodeUtil.format(flag,1);
		this.checkCode = CodeUtil.format(checkCode,1);
    	// The append order fixes the layout: firstCode, secondCode, validCount, beginTime,
    	// endTime, timeStamp, then the mode tail.
    	StringBuilder content = new StringBuilder();
    	content.append(this.firstCode);
    	content.append(this.secondCode);
    	content.append(this.validCount);
    	content.append(this.beginTime);
    	content.append(this.endTime);
    	content.append(this.timeStamp);
    	switch (modeFlag) {
		case 0:
			content.append(this.headSpace);
			LogUtil.log("LHYYYYYYYYYY","---V5----headspace:"+this.headSpace+" size:"+this.headSpace.length());
			break;
			
		case 1:
			// beginSpace receives the raw millisecond begin time and endSpace the raw saveTime,
			// not the minute values above.
			int beginSeconds = CodeUtil.beginSpace(beginTime);
			int endSeconds = CodeUtil.endSpace(saveTime);
			String bSpace = CodeUtil.format(beginSeconds, 2);
			String eSpace = CodeUtil.format(endSeconds,2);
			content.append(bSpace);
			LogUtil.log("LHYYYYYYYYYY","---V5----beginSpace:"+bSpace+" size:"+bSpace.length());
			content.append(eSpace);
			LogUtil.log("LHYYYYYYYYYY","---V5----endSpace:"+eSpace+" size:"+eSpace.length());
			break;

		default:
			content.append(this.headSpace);
			break;
		}
   		this.mCodes = content.toString();
		LogUtil.log("ConfigSection.content=" + this.mCodes);
		LogUtil.log("ConfigSection.len=" + this.mLength);
   		this.mLength = mCodes.length();
		
    }
    
    /**
     * Always passes 0 as the flag; every other argument comes from the config.
     */
    public ConfigSection(V5Config config) {
        this(config.getFirstCode(), config.getSecondCode(), config.getCount(), 
        		config.getBeginTime(), config.getSaveTime(), config.getValidCount(), 0, config.getCheckCode(), config.getModeFlag());
    }

}
