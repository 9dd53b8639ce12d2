package com.ixdavo.arrmatey.viewmodel

// Takes an id: classId 0 looks up the arr repository for it, otherwise it is stored as the Seerr media id.
class UnifiedMediaDetailsViewModelIdFunction(private val model: UnifiedMediaDetailsViewModel, private val classId: Byte) : Function1<Any?, Any?> { override fun invoke(p1: Any?): Any? { when (classId) {
// For id 0, p1 must be a non-null Long or the cast throws; other ids accept null, which clears
// seerrMediaId.
0.toByte() -> return model.getArrInstanceRepositoryUseCase.instanceManager.getArrRepository(p1 as Long)
else -> { model.seerrMediaId = p1 as Long?
return Unit } } } }
