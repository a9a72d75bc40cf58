package com.drabelix.dal.model.teaser;

public class ApiSeasonListModel {
}
