/*
 * Single callback delivering an AgreementBean; no failure callback is declared here.
 */
package com.pritedor.teacher.mvp.v;

import com.pritedor.teacher.mvp.m.AgreementBean;

public interface RegisterAgreementView {
    void onGetRegisterAgreement(AgreementBean registerAgreementBean);
}
