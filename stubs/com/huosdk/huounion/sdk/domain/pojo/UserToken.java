// Stand-in for the HuoUnion SDK's login token: the two fields that MainAct reads.
package com.huosdk.huounion.sdk.domain.pojo;

public class UserToken {
	public String cp_mem_id;
	public String cp_user_token;
}
