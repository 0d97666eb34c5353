/*
 * Requests a city's weather asynchronously through the Retrofit Api. The CITY parameter map goes
 * through RSAHandler.handleRSA before the call, and the returned data goes to the IWehter listener
 * given at construction. On failure, the listener is not called.
 */
package com.pritedor.teacher.util;

import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.WetherBean;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class WetherTask {

    WetherBean wether;

    private IWehter iWehter;

    public interface IWehter {
        void getResult(WetherBean wether);
    }

    public WetherTask(IWehter iWehter) {
        wether = null;
        this.iWehter = iWehter;
    }

    public void getWether(String city) {
        Api api = RetrofitManager.getInstance().createReq(Api.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("CITY", city);
        Call<BaseEntity<WetherBean>> call = api.cityWeather(RSAHandler.handleRSA(map));
        call.enqueue(new BaseCallback<BaseEntity<WetherBean>>() {
            @Override
            public void onSuc(Response<BaseEntity<WetherBean>> response) {
                if (iWehter!=null){
                    // A null listener, which the constructor accepts, makes the result be dropped.
                    iWehter.getResult(response.body().getData());
                }
			}

            @Override
            public void onFail(String msg) {
            }
        });
    }
}
