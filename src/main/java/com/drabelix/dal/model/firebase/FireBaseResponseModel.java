package com.drabelix.dal.model.firebase;

public class FireBaseResponseModel {
}
