//Stand-in for IBM WebNav's application adapter; WebNav itself is not to be had.
package com.ibm.ui.application;

public class ApplicationAdapter
{
  private String name;
  private boolean destroyed = false;

  public ApplicationAdapter(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }

  public void destroy()
  {
    destroyed = true;
  }

  public boolean isDestroyed()
  {
    return destroyed;
  }
}//ApplicationAdapter
