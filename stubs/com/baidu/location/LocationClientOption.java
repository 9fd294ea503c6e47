// Stand-in for the Baidu location SDK's LocationClientOption: the options the app sets. The stand-in
// client has no positioning engine for them to tune (its fixes come from settings), so they take
// effect nowhere.
package com.baidu.location;

public class LocationClientOption {

	public enum LocationMode {
		Hight_Accuracy
	}

	public void setLocationMode(LocationMode mode) {
	}

	public void setCoorType(String coorType) {
	}

	public void setAddrType(String addrType) {
	}

	public void setIsNeedAddress(boolean needAddress) {
	}

	public void setLocationNotify(boolean locationNotify) {
	}

	public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
	}

	public void setIgnoreKillProcess(boolean ignoreKillProcess) {
	}

	public void SetIgnoreCacheException(boolean ignoreCacheException) {
	}

	public void setEnableSimulateGps(boolean simulateGps) {
	}
}
