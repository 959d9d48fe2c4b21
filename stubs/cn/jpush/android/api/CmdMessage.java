// Stand-in for JPush CmdMessage (result of an SDK command). The stand-in never sends one.
package cn.jpush.android.api;

public class CmdMessage {
}
