/*
 * Screen that plays an AnimView animation. onCreate builds a ScreenHost scene with an
 * AnimTestListener attached. It walks the processes reported by ProcessDataQuery and gathers the
 * icons of those that are neither blacklisted nor the home package. It then runs the animation at
 * a 0.8 time scale with that scene.
 */
package com.dravetra.batterysaver.master.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.zeroanim.AnimView;
import com.github.belvilio.systempanel.data.ProcessData;
import com.github.belvilio.systempanel.data.ProcessDataQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.AnimTestListener;
import unnamed.AppInfoHelper;
import unnamed.ModeSettings;
import unnamed.ScreenHost;

public class AnimTestActivity extends BaseActivity {
    @BindView(R.id.anim_view)
    public AnimView animView;

    @Override
    public int getLayoutId() {
        return R.layout.test;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenHost scene = new ScreenHost(this);
        scene.setListener(new AnimTestListener(this));
        List icons = new ArrayList<>(0);

        Set<ProcessData> processData = new ProcessDataQuery(this).update(true);
        String homePkgName = ModeSettings.getHomePackageName(this);
        for (ProcessData proc : processData){
            String pkgName = proc.getProcessName();
            // A process name containing com.android is added to the blacklist first, so the check
            // below skips it in this same pass.
            if (pkgName.contains("com.android")){
                AppInfoHelper.addToBlackList(pkgName);
            }
            if (AppInfoHelper.getBlackList().contains(pkgName)
                    || homePkgName.equals(pkgName)){
                continue;
            }
            icons.add(AppInfoHelper.getAppIcon(proc.getProcessName()));
        }

        // Time scale and scene are set before startAnim so the run starts with them.
        animView.setAnimTimeScale(0.8f);
        animView.setAnimScene(scene);
        animView.startAnim();

    }
}
