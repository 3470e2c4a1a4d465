/*
 * Encodes a device list as sorted, delta-encoded IDs in hexadecimal, preceded by the formatted
 * character count of that encoding.
 */
package com.ralrelia.qr.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.izhihuicheng.api.lling.utils.LogUtil;
import com.ralrelia.model.entity.Device;
import com.ralrelia.model.entity.V5Device;
import com.ralrelia.qr.util.CodeUtil;

/**
 * 设备ID列表配置Section
 */
public class DeviceListSection extends Section {
    private int currentId;
    private int delta;
    private int previousId = 0;
    private List<V5Device> entries;
    private List<Integer> deviceIds;
    private List<Device> devices;
    /**
     * 根据设备列表构造Section
     * @param devices 设备列表
     */
    public DeviceListSection(List<Device> devices) {
        this.devices = devices;
        entries = new ArrayList<V5Device>();
        deviceIds = new ArrayList<Integer>();
        // The cast is unchecked, so any element that is not a V5Device makes this loop throw
        // ClassCastException.
        for (V5Device device : (List<V5Device>) (List) devices){
        	deviceIds.add(device.getDeviceId());
        	LogUtil.log("LHYYYYYYYYYY","----V5----LLingV5Device----:"+device.getDeviceId());
        }
        StringBuilder content = new StringBuilder();
        StringBuilder code = new StringBuilder();
        Collections.sort(deviceIds);
        // 按ID升序做差分编码：每项为差值十六进制串的长度加上该十六进制串
        for (int i = 0; i < deviceIds.size(); i++) {
        	currentId = deviceIds.get(i);
            delta = currentId - previousId;
            String deltaHex = Integer.toHexString(delta);
            String lengthHex = Integer.toHexString(deltaHex.length());
            code.append(lengthHex);
            code.append(deltaHex);
            previousId = currentId;
        }
        
        LogUtil.log("LHYYYYYYYYYY","----V5----pcInfo:"+code+"size:"+code.length()+deviceIds);
        // An empty list leaves code empty, so only the formatted zero count is written.
        content.append(CodeUtil.format(code.length(),3));
        content.append(code);
        LogUtil.log("LHYYYYYYYYYY","----V5----pseudoCode:"+content+"size:"+content.length());

        mCodes = content.toString();
        mLength = mCodes.length();
    }
}
