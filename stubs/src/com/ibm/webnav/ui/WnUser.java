//Stand-in for IBM WebNav's user context; WebNav itself is not to be had.
package com.ibm.webnav.ui;

import com.ibm.ui.application.ApplicationAdapter;

public class WnUser
{
  private ApplicationAdapter applicationAdapter;

  public ApplicationAdapter getApplicationAdapter()
  {
    return applicationAdapter;
  }

  public void setApplicationAdapter(ApplicationAdapter applicationAdapter)
  {
    this.applicationAdapter = applicationAdapter;
  }
}//WnUser
