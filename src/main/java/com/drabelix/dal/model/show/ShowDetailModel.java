package com.drabelix.dal.model.show;

public class ShowDetailModel {
}
