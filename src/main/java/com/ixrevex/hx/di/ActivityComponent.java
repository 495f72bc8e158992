/*
 * A Dagger component that can inject the two listed screens, filling each screen's @Inject fields.
 */
package com.ixrevex.hx.di;

import com.ixrevex.hx.ui.mine.IgnoreActivity;
import com.ixrevex.hx.ui.mine.InviteActivity;

import dagger.Component;

@Component
public interface ActivityComponent {
    void inject(IgnoreActivity activity);

    void inject(InviteActivity activity);
}
