-- The database the program reaches through EvvoVikApp.getDatabaseConnection(): the live feed of
-- the scoresheets, and the licence tables of the admin call GenericScripts.manuallyCreateLicense.
-- Load it as the database's administrator:  mariadb < src/main/resources/db/schema.sql
CREATE DATABASE IF NOT EXISTS bqstats;
USE bqstats;

-- One row for each action posted by a scoresheet; tourney is "yyyymmdd district type level".
CREATE TABLE IF NOT EXISTS livefeed (
  id INT AUTO_INCREMENT PRIMARY KEY,
  tourney VARCHAR(100) NOT NULL,
  quiznum INT NOT NULL,
  action VARCHAR(255) NOT NULL,
  redteam VARCHAR(100),
  yellowteam VARCHAR(100),
  posted TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS licenses (
  order_id VARCHAR(50) NOT NULL,
  year INT NOT NULL,
  email VARCHAR(100),
  created TINYINT NOT NULL DEFAULT 0,
  hardware VARCHAR(64),
  district INT NOT NULL DEFAULT 0,
  iscoord TINYINT NOT NULL DEFAULT 0,
  bqt_name VARCHAR(100),
  PRIMARY KEY (order_id, year)
);

CREATE TABLE IF NOT EXISTS districts (
  district_id INT PRIMARY KEY,
  name VARCHAR(100) NOT NULL
);

INSERT IGNORE INTO districts (district_id, name) VALUES
  (1, 'Central'), (2, 'Eastern'), (3, 'Northern'), (4, 'Southern'), (5, 'Western'),
  (6, 'North American'), (7, 'Region 1'), (8, 'Region 2'), (9, 'Region 3'), (10, 'Region 4');

-- The quiz program's read-write user.
CREATE USER IF NOT EXISTS 'DB_READ_WRITE_USER'@'localhost' IDENTIFIED BY 'DB_READ_WRITE_PASSWORD';
CREATE USER IF NOT EXISTS 'DB_READ_WRITE_USER'@'%' IDENTIFIED BY 'DB_READ_WRITE_PASSWORD';
GRANT SELECT, INSERT, UPDATE, DELETE ON bqstats.* TO 'DB_READ_WRITE_USER'@'localhost';
GRANT SELECT, INSERT, UPDATE, DELETE ON bqstats.* TO 'DB_READ_WRITE_USER'@'%';
