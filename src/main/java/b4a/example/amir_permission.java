/*
 * Wraps Android runtime permission checks and requests for a caller object. `_initialize` must be
 * called first: it builds the shared `BA`, resets the globals, binds `_jo` to the context, and
 * then stores the callback object and event name. `_checkpermission` gives its answer as a return
 * value and also, if the callback has an `<eventname>_AmirPermissionResult` sub, through a delayed
 * call to it. The request methods call `requestPermissions` through `_jo` with request code 1 or
 * 2. The `permission_*` methods only return Android permission name strings.
 */
package b4a.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class amir_permission extends B4AClass.ImplB4AClass  implements BA.SubDelegator{
    /**
     * Static cache of sub methods shared by every instance; it is filled by the first instance to
     * initialize and reused by the rest.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first initialize of an instance creates its `BA`; later calls keep the existing
        // one and only rerun the globals step.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.example.amir_permission");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode `_class_globals` is invoked by reflection; otherwise it goes through the
        // `BA` event path named `class_globals`.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4a.example.amir_permission.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.object.JavaObject _jo = null;
public anywheresoftware.b4a.phone.Phone _p = null;
public Object _mt = null;
public String _men = "";
public String  _ap_about() throws Exception{
return "Sample Developer";
}
/**
 * The sub's name is the stored event name plus `_AmirPermissionResult`, so a caller that
 * initialized with `"perm"` needs `perm_AmirPermissionResult(permission, granted)`.
 */
public boolean  _checkpermission(String _permission) throws Exception{
boolean _granted = false;
// Before API 23 permissions are granted at install time.
if (_p.getSdkVersion()<android.os.Build.VERSION_CODES.M) { 
_granted = __c.True;}
else {
// checkSelfPermission returns PERMISSION_GRANTED when the permission is held, so any other
// value gives false.
_granted = ((int) BA.ObjectToNumber(_jo.RunMethod("checkSelfPermission",new Object[]{_permission}))==android.content.pm.PackageManager.PERMISSION_GRANTED);};
// Notify the owner through its <eventname>_AmirPermissionResult sub, if it has one.
if (__c.SubExists(getActivityBA(),_mt,_men+"_AmirPermissionResult")) { 
// The delayed call runs after this method has returned, so the caller has the boolean before the
// event fires.
__c.CallSubDelayed3(getActivityBA(),_mt,_men+"_AmirPermissionResult",_permission,_granted);
 };
return _granted;
}
/**
 * `_jo` and `_p` are null until this runs, so every method that uses them depends on initialize
 * having called it.
 */
public String  _class_globals() throws Exception{
_jo = new anywheresoftware.b4j.object.JavaObject();
_p = new anywheresoftware.b4a.phone.Phone();
_mt = new Object();
_men = "";
return "";
}
public int  _getapi() throws Exception{
return _p.getSdkVersion();
}
/**
 * For example, SDK 22 gives false (install-time grants) and SDK 23 or higher gives true.
 */
public boolean  _getapiready() throws Exception{
return (_p.getSdkVersion()>=android.os.Build.VERSION_CODES.M);
}
/**
 * The callback and event name are stored after `innerInitialize`, because the globals step inside
 * it would otherwise reset them to a blank `Object` and `""`.
 */
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
// Needs the `ba` that `innerInitialize` just created.
_jo.InitializeContext(ba);
_men = _eventname;
_mt = _callback;
return "";
}
public String  _permission_access_checkin_properties() throws Exception{
return "android.permission.ACCESS_CHECKIN_PROPERTIES";
}
public String  _permission_access_coarse_location() throws Exception{
return "android.permission.ACCESS_COARSE_LOCATION";
}
public String  _permission_access_fine_location() throws Exception{
return "android.permission.ACCESS_FINE_LOCATION";
}
public String  _permission_add_voicemail() throws Exception{
return "android.permission.ADD_VOICEMAIL";
}
public String  _permission_body_sensors() throws Exception{
return "android.permission.BODY_SENSORS";
}
public String  _permission_call_phone() throws Exception{
return "android.permission.CALL_PHONE";
}
public String  _permission_camera() throws Exception{
return "android.permission.CAMERA";
}
public String  _permission_get_accounts() throws Exception{
return "android.permission.GET_ACCOUNTS";
}
public String  _permission_process_outgoing_calls() throws Exception{
return "android.permission.PROCESS_OUTGOING_CALLS";
}
public String  _permission_read_calendar() throws Exception{
return "android.permission.READ_CALENDAR";
}
public String  _permission_read_call_log() throws Exception{
return "android.permission.READ_CALL_LOG";
}
public String  _permission_read_external_storage() throws Exception{
return "android.permission.READ_EXTERNAL_STORAGE";
}
public String  _permission_read_phone_state() throws Exception{
return "android.permission.READ_PHONE_STATE";
}
public String  _permission_read_sms() throws Exception{
return "android.permission.READ_SMS";
}
public String  _permission_receive_mms() throws Exception{
return "android.permission.RECEIVE_MMS";
}
public String  _permission_receive_sms() throws Exception{
return "android.permission.RECEIVE_SMS";
}
public String  _permission_receive_wap_push() throws Exception{
return "android.permission.RECEIVE_WAP_PUSH";
}
public String  _permission_record_audio() throws Exception{
return "android.permission.RECORD_AUDIO";
}
public String  _permission_send_sms() throws Exception{
return "android.permission.SEND_SMS";
}
public String  _permission_use_fingerprint() throws Exception{
return "android.permission.USE_FINGERPRINT";
}
public String  _permission_use_sip() throws Exception{
return "android.permission.USE_SIP";
}
public String  _permission_write_calendar() throws Exception{
return "android.permission.WRITE_CALENDAR";
}
public String  _permission_write_call_log() throws Exception{
return "android.permission.WRITE_CALL_LOG";
}
public String  _permission_write_contacts() throws Exception{
return "android.permission.WRITE_CONTACTS";
}
/**
 * Returns the same string as `_permission_read_external_storage`.
 */
public String  _read_external_storage() throws Exception{
return "android.permission.READ_EXTERNAL_STORAGE";
}
/**
 * `_array` goes through unchanged as the first argument of `requestPermissions`.
 */
public String  _requestmultiplepermissions(Object _array) throws Exception{
// Request code 1 marks a multiple-permission request.
_jo.RunMethod("requestPermissions",new Object[]{_array,1});
return "";
}
public String  _requestpermission(String _thepermission) throws Exception{
// Request code 2 marks a single-permission request.
_jo.RunMethod("requestPermissions",new Object[]{new String[]{_thepermission},2});
return "";
}
public String  _write_external_storage() throws Exception{
return "android.permission.WRITE_EXTERNAL_STORAGE";
}

/**
 * Every call records the sender and reports `SubNotFound`, so no sub is ever dispatched through
 * this delegator.
 */
@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
			BA.senderHolder.set(sender);
			return BA.SubDelegator.SubNotFound;
	}
}
