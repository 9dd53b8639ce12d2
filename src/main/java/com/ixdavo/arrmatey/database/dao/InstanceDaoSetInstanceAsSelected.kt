package com.ixdavo.arrmatey.database.dao

import com.ixdavo.arrmatey.instances.model.InstanceType

// Runs the interface's own implementation of setInstanceAsSelected for this DAO.
public suspend fun InstanceDao_Impl.setInstanceAsSelected(
  id: Long,
  type: InstanceType,
) {
  InstanceDao_Impl.callSuperSetInstanceAsSelected(this, id, type)
}

// Runs the interface's own implementation of setInstanceAsSelected for this DAO.
public suspend fun InstanceDao_Impl.setInstanceAsSelected(
  id: Long,
  instanceIds: List<Any>,
) {
  // instanceIds is forwarded untouched; an empty list is passed on as is.
  InstanceDao_Impl.callSuperSetInstanceAsSelected(this, id, instanceIds)
}
