/*
 * Declares no members; phone registration uses PhoneRegisterPresenter and PhoneRegisterView.
 */
package phyt.android.com.phyt.module.login.contract;

public interface PhoneRegisterContract {}
