/*
 * Delegates each overridden h_2 method, plus equals, hashCode and toString, to a wrapped instance.
 * The exception is g(), which returns overridePurchased when that is non-null. The superclass is
 * constructed from "{}" and an empty string, which is why the constructor declares JSONException.
 */
package billing;

import e.b.a.a.h_2;

import org.json.JSONException;

public class SubscriptionProxy extends h_2 {
	
	public h_2 wrapped;
	
	public Boolean overridePurchased;
	
	public SubscriptionProxy(h_2 subscription, Boolean purchased) throws JSONException {
		super("{}", "");
		this.wrapped = subscription;
		this.overridePurchased = purchased;
	}
	
	@Override public String a() {
		return wrapped.a();
	}
	
	@Override public String b() {
		return wrapped.b();
	}
	
	@Override public int c() {
		return wrapped.c();
	}
	
	@Override public String d() {
		return wrapped.d();
	}
	
	@Override public String e() {
		return wrapped.e();
	}
	
	@Override public boolean equals(Object o) {
		return wrapped.equals(o);
	}
	
	@Override public String f() {
		return wrapped.f();
	}
	
	@Override public boolean g() {
		// Null means no override, so g() follows the wrapped item; true or false replaces the
		// wrapped value.
		if (overridePurchased == null) {
			return wrapped.g();
		}
		return overridePurchased;
	}
	
	@Override public int hashCode() {
		return wrapped.hashCode();
	}
	
	@Override public String toString() {
		return wrapped.toString();
	}
	
}
