package com.galletro.vj.ubroker;

import com.galletro.chimera.common.IChimeraHierarchy;
import com.galletro.common.guiproperties.GUIMetaSchema;
import com.galletro.common.guiproperties.XPropertyException;
import com.galletro.vj.explorer.ProgressServer;

/**
 * The node of a broker; its property pages get it as their context. Its property schema is
 * "ubroker.schema".
 */
public class UBTMMCClient extends AbstractRootMMCClient
{
  private GUIMetaSchema m_Schema = null;

  public UBTMMCClient(ProgressServer p_Server, IChimeraHierarchy p_Broker)
  {
    serverObj = p_Server;
    chimeraObj = p_Broker;
    init();
  }

  public GUIMetaSchema getPropertySchema() throws XPropertyException
  {
    if (m_Schema == null)
      m_Schema = GUIMetaSchema.instantiate("ubroker.schema");
    return m_Schema;
  }
}
