package com.ixrevex.hx.di;

import com.ixrevex.hx.http.v1.Presenter;
import com.ixrevex.hx.ui.mine.IgnoreActivity;
import com.ixrevex.hx.ui.mine.IgnoreActivity_MembersInjector;
import com.ixrevex.hx.ui.mine.InviteActivity;
import com.ixrevex.hx.ui.mine.InviteActivity_MembersInjector;
import com.ixrevex.hx.ui.mine.presenter.MinePresenter;

import dagger.MembersInjector;

/**
 * In dagger-compiler's generated style; the compiler is not run, as it would regenerate the
 * checked-in injectors. Each presenter is built by its @Inject constructor.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private final MembersInjector<IgnoreActivity> ignoreActivityMembersInjector =
      IgnoreActivity_MembersInjector.create(Presenter::new);

  private final MembersInjector<InviteActivity> inviteActivityMembersInjector =
      InviteActivity_MembersInjector.create(MinePresenter::new);

  public static ActivityComponent create() {
    return new DaggerActivityComponent();
  }

  @Override
  public void inject(IgnoreActivity activity) {
    ignoreActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(InviteActivity activity) {
    inviteActivityMembersInjector.injectMembers(activity);
  }
}
